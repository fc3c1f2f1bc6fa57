/*
 * Gives out ImageRequestBuilder instead of Glide's plain RequestBuilder. The as method builds the
 * subclass directly, while asBitmap, asDrawable and the load helpers reach as through the
 * superclass, which is why their casts hold. Incoming default options are wrapped in
 * ImageRequestOptions before they are stored.
 */
package com.zaldevel.agmnexus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestManager that hands out ImageRequestBuilder and applies ImageRequestOptions.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof ImageRequestOptions){
            super.setRequestOptions(options);
        } else {
            // apply copies the given options onto a new ImageRequestOptions, so the stored default
            // keeps that subtype.
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public ImageRequestBuilder as(Class resourceClass) {
        return new ImageRequestBuilder(
                glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    public ImageRequestBuilder loadBitmap(Bitmap bitmap) {
        // The load helpers have distinct names, so callers choose the model type by method name
        // rather than by overload resolution.
        return (ImageRequestBuilder) super.load(bitmap);
    }

    public ImageRequestBuilder loadDrawable(Drawable drawable) {
        return (ImageRequestBuilder) super.load(drawable);
    }

    public ImageRequestBuilder loadUri(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    public ImageRequestBuilder loadFile(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    public ImageRequestBuilder loadInteger(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    public ImageRequestBuilder loadObject(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    public ImageRequestBuilder loadString(String string) {
        return (ImageRequestBuilder) super.load(string);
    }
}
