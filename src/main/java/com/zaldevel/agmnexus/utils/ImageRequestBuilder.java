/*
 * Narrows Glide's raw RequestBuilder so that every chained option or load call returns
 * ImageRequestBuilder, letting callers keep the subtype through a chain. Each override calls the
 * superclass and casts the result. The cast depends on the superclass returning this object or a
 * clone of it. Instances are created by ImageRequestManager.as, and the package-private
 * constructor keeps construction inside this package.
 */
package com.zaldevel.agmnexus.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Glide request builder whose chained calls return this type.
 */
public class ImageRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so only code in this package, such as ImageRequestManager.as, creates
     * builders.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder transforms(Transformation... transformations) {
        // Forwards the array to the superclass's varargs transform, which applies the
        // transformations in order as one combined transformation.
        return (ImageRequestBuilder) super.transform(transformations);
    }

    @Override
    public ImageRequestBuilder useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestBuilder) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public ImageRequestBuilder addListener(RequestListener requestListener) {
        return (ImageRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public ImageRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (ImageRequestBuilder) super.apply(requestOptions);
    }

    public ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    public ImageRequestBuilder centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public ImageRequestBuilder clone() {
        // Object.clone keeps the runtime class, which is what makes this cast valid.
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(Class decodeClass) {
        return (ImageRequestBuilder) super.decode(decodeClass);
    }

    @Override
    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder error(int value) {
        // The argument is a drawable resource id shown when the load fails.
        return (ImageRequestBuilder) super.error(value);
    }

    public ImageRequestBuilder fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @Override
    public ImageRequestBuilder listener(RequestListener targetListener) {
        return (ImageRequestBuilder) super.listener(targetListener);
    }

    @Override
    public ImageRequestBuilder load(Bitmap bitmap) {
        // The compiler picks a load overload from the argument's static type, with load(Object) as
        // the catch-all. Each overload records the model to fetch and returns the narrowed
        // builder.
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Drawable drawable) {
        return (ImageRequestBuilder) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder load(String url) {
        return (ImageRequestBuilder) super.load(url);
    }

    @Override
    public ImageRequestBuilder optionalCenterCrop() {
        // The optional variants apply only to resource types that have a registered
        // transformation, and they leave other types untouched instead of failing.
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder optionalCircleCrop() {
        return (ImageRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder override(int width, int height) {
        // Fixes the target size in pixels instead of using the view's measured size.
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder set(Option option, Object value) {
        // Option and value are raw types here because this class extends the raw RequestBuilder.
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder signature(com.bumptech.glide.load.Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    @Override
    public ImageRequestBuilder sizeMultiplier(float sizeMultiplier) {
        // The value is a fraction of the target size and must be between 0 and 1; Glide rejects
        // values outside that range.
        return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder skipMemoryCache(boolean skipCache) {
        return (ImageRequestBuilder) super.skipMemoryCache(skipCache);
    }

    @Override
    public ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }
}
