package com.mirotix.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Sends Glide's URL loads (LoadImage's DisplayImage) to the address AppController.rewriteUrl names.
 */
public class PortalGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                final HttpUrlGlideUrlLoader loader = new HttpUrlGlideUrlLoader();
                return (url, width, height) -> loader.getResourceFetcher(
                        new GlideUrl(AppController.rewriteUrl(url.toStringUrl()), url::getHeaders), width, height);
            }

            @Override
            public void teardown() {
            }
        });
    }
}
