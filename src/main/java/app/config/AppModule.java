package app.config;

import a1.g_2;
import a1.h_2;

import android.content.Context;

public interface AppModule {
  void applyOptions(Context context, h_2 builder);
  void registerComponents(Context context, g_2 glide);
}
