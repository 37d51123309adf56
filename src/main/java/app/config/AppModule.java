/*
 * Declares two Glide hooks: one receives the builder, the other the built Glide instance.
 */
package app.config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import android.content.Context;

public interface AppModule {
  void applyOptions(Context context, GlideBuilder builder);
  void registerComponents(Context context, Glide glide);
}
