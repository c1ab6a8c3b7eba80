package app.rum.webrequest;

import java.io.IOException;

import em.Logger2;
import q10.d0_2;
import q10.u_2;
import q10.z_2;
import w10.f_2;

/**
 * Interceptor that reads the request and response headers of a call and logs that they were tracked.
 */

public final class OkHttpHeaderInterceptor implements u_2 {

    public static final OkHttpHeaderInterceptor INSTANCE = new OkHttpHeaderInterceptor();

    @Override
    public final d0_2 a(final f_2 chain) throws IOException {
        z_2 request = chain.e;
        request.c.f();
        d0_2 response = chain.a(request);
        response.f.f();
        Logger2.info("dtxEventGeneration", "okhttp headers tracked");
        return response;
    }
}
