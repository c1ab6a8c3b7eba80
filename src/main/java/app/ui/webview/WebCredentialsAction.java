/*
 * Puts off building a web component until invoke runs. The route, url, two holders and tag
 * captured at construction are then handed to WebComponentFactory.create, and whatever it returns
 * becomes the result.
 */
package app.ui.webview;

import app.biometricauth.ContextHolder;
import app.biometricauth.DownloadManagerHolder;

import totalplatform.core.webcommon.WebCommon;

import kotlin.jvm.functions.Function0;

import webfactory.WebComponentFactory;

import app.webview3.AppRoute;

public final class WebCredentialsAction implements Function0 {
    public final AppRoute config;
    public final String url;
    public final DownloadManagerHolder client;
    public final ContextHolder handler;
    public final String tag;

    public WebCredentialsAction(AppRoute appRoute, String url, DownloadManagerHolder downloadManagerHolder, ContextHolder contextHolder, String tag) {
        this.config = appRoute;
        this.url = url;
        this.client = downloadManagerHolder;
        this.handler = contextHolder;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        WebCommon webCommon = WebCommon.INSTANCE;
        // Nothing is cached here, so each call asks the factory again with the same five captured
        // values.
        return WebComponentFactory.create(this.config, this.url, this.client, this.handler, this.tag);
    }
}
