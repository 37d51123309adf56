/*
 * Glide model loader that fetches GlideUrl images as input streams over an OkHttp client. Factory
 * keeps the client given to it, or with no argument a lazily created shared default client, and
 * build gives Glide a new loader over that client; each loader then makes one OkHttpStreamFetcher
 * per request.
 */
package hk.dorvira.hkm6.util.Glide;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream>
{
    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client)
    {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height)
    {
        // Width and height are ignored; the fetcher downloads the whole stream for the URL.
        return new OkHttpStreamFetcher(client, model);
    }


    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream>
    {
        private static volatile OkHttpClient internalClient;
        private OkHttpClient client;

        private static OkHttpClient getInternalClient()
        {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // client, and the second check inside the lock keeps two threads from each creating
            // one.
            if (internalClient == null)
            {
                synchronized (Factory.class)
                {
                    if (internalClient == null)
                    {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        public Factory(OkHttpClient client)
        {
            this.client = client;
        }

        public Factory()
        {
            this(getInternalClient());
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories)
        {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown()
        {
        }
    }


}
