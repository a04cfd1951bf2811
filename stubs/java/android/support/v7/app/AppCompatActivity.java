// Stand-in for the pre-androidx support library's android.support.v7.app.AppCompatActivity. The served
// cn.jzvd:jiaozivideoplayer 6.2.12 was compiled against the support library (the app uses androidx, no
// jetifier) and checks its context with `instanceof AppCompatActivity` in JZUtils (orientation, window,
// action bar; also on release and completion). This type only lets that check resolve: no activity of
// the app is one, so the player takes its plain android.app.Activity paths.
package android.support.v7.app;

/**
 * Abstract here, unlike the support library's concrete class.
 */
public abstract class AppCompatActivity extends android.app.Activity {
    public abstract ActionBar getSupportActionBar();
}
