/*
 * POST request with a JSON content type whose delivered result is handed to a coroutine on the
 * network manager's dispatcher.
 */
package app.net;

import app.network.FetchResponseLambda;
import app.network.HttpResponse;
import api.NetworkErrorListener;
import app.network.NetworkManager;
import api.RequestConfig;

import kotlinx.coroutines.BuildersKt;
import coroutines.CoroutineScopes;

import network.Request;

import util.Pair;

public abstract class JsonRequest<T> extends Request<T> {

    public final Object lock;
    public final Pair listener;

    public JsonRequest(String str, Pair pair, NetworkErrorListener networkErrorListener) {
        super(1, str, networkErrorListener);
        this.lock = new Object();
        this.listener = pair;
    }

    @Override // network.Request
    public final void deliverResponse(T t11) {
        Pair pair;
        synchronized (this.lock) {
            pair = this.listener;
        }
        // With a null pair nothing is delivered. Otherwise the pair's first element is the
        // NetworkManager and its second the RequestConfig. The result is cast to HttpResponse, and
        // FetchResponseLambda runs in a coroutine launched on the manager's dispatcher scope, so
        // deliverResponse returns without waiting for it.
        if (pair != null) {
            NetworkManager networkManager = (NetworkManager) pair.first;
            RequestConfig requestConfig = (RequestConfig) pair.second;
            HttpResponse httpResponse = (HttpResponse) t11;
            BuildersKt.launch$default(CoroutineScopes.scopeOf(networkManager.dispatcher), null, null, new FetchResponseLambda(httpResponse, requestConfig, networkManager, null), 3, null);
        }
    }

    @Override // network.Request
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
