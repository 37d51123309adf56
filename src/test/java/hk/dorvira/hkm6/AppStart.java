package hk.dorvira.hkm6;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): starts the replacement server, then the app from its
 * launcher as on a new phone; answers the first-run dialogs (newest first: region Taiwan, the
 * default push games, no Play-services update), prints the text of each screen it passes and
 * saves the screen it reaches as target/app-start.png. Not a test: run it by name,
 * {@code mvn -B -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity main = AppDriver.launch();
        AppDriver.await(() -> SharedPreferencesUtil.getInstance().exists("DXAX"));
        AlertDialog dialog;
        while ((dialog = AppDriver.dialog()) != null) {
            String text = AppDriver.visibleText(dialog.getWindow().getDecorView());
            System.out.println("== dialog\n" + text);
            boolean playUpdate = text.startsWith(main.getString(R.string.versionUpdateTitle));
            AppDriver.click(dialog, playUpdate ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
        }
        AppDriver.await(() -> true);
        View screen = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + AppDriver.visibleText(screen));
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/app-start.png");
    }
}
