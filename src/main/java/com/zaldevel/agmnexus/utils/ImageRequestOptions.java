package com.zaldevel.agmnexus.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options whose chained calls return this type.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override here only casts the superclass result so chained calls keep this type. The
     * cast holds only while the superclass returns the receiver or an object of the same runtime
     * class; any other result would throw ClassCastException.
     */
    @Override
    public ImageRequestOptions clone() {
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

    /**
     * m, o, V, W, X, Y and the other short-named overrides follow the same cast-only pattern, so
     * their behaviour is entirely the superclass's.
     */
    @Override
    public ImageRequestOptions m(int value) {
        return (ImageRequestOptions) super.m(value);
    }

    @Override
    public ImageRequestOptions o(b_2 option) {
        return (ImageRequestOptions) super.o(option);
    }

    @Override
    public ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    @Override
    public ImageRequestOptions W() {
        return (ImageRequestOptions) super.W();
    }

    @Override
    public ImageRequestOptions X() {
        return (ImageRequestOptions) super.X();
    }

    @Override
    public ImageRequestOptions Y() {
        return (ImageRequestOptions) super.Y();
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions c0(int resourceId) {
        return (ImageRequestOptions) super.c0(resourceId);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    /**
     * The type parameter ties value to the option's type at compile time.
     */
    @Override
    public <T> ImageRequestOptions set(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions k0(com.bumptech.glide.load.f_2 key) {
        return (ImageRequestOptions) super.k0(key);
    }

    @Override
    public ImageRequestOptions l0(float sizeMultiplier) {
        return (ImageRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions m0(boolean skipCache) {
        return (ImageRequestOptions) super.m0(skipCache);
    }

    @Override
    public ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public ImageRequestOptions o0(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.o0(transformation);
    }

    @Override
    public ImageRequestOptions t0(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.t0(isTransformationRequired);
    }


    /**
     * Options of any BaseRequestOptions subclass can be merged in, and the result is still this
     * type.
     */
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> o) {
        return (ImageRequestOptions) super.apply(o);
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }
}
