/*
 * Narrows Glide's RequestOptions so that every chained setter returns ImageRequestOptions, keeping
 * the subtype through option chains. Each override calls the superclass and casts the result. The
 * cast relies on the superclass returning this instance or a clone of it, and clone keeps the
 * runtime class. ImageRequestManager wraps incoming options in this type before storing them.
 */
package com.zaldevel.agmnexus.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options whose chained calls return this type.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public ImageRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is still an ImageRequestOptions.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> decodeClass) {
        return (ImageRequestOptions) super.decode(decodeClass);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions error(int value) {
        return (ImageRequestOptions) super.error(value);
    }

    @Override
    public ImageRequestOptions format(DecodeFormat option) {
        // Sets the preferred pixel configuration for decoded bitmaps.
        return (ImageRequestOptions) super.format(option);
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        // Fixes the decode size in pixels instead of using the target's measured size.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <T> ImageRequestOptions set(Option<T> option, T value) {
        // The generic signature makes the value's type match the Option's type parameter at
        // compile time.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Must be between 0 and 1; Glide rejects values outside that range.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipCache);
    }

    @Override
    public ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        // Accepts only a Bitmap transformation, unlike the builder's raw transform.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.useAnimationPool(isTransformationRequired);
    }


    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> o) {
        // Copies the settings made on the given options into this one, and those settings override
        // values already here.
        return (ImageRequestOptions) super.apply(o);
    }

    @Override
    public ImageRequestOptions autoClone() {
        // After this call, later setter calls work on a clone and leave this instance unchanged,
        // which is why every cast above must accept a new object.
        return (ImageRequestOptions) super.autoClone();
    }
}
