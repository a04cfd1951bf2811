// Stand-in for the pre-androidx support library's android.support.v7.app.ActionBar, the return type of
// the AppCompatActivity stand-in's getSupportActionBar (see there); the members jiaozivideoplayer names.
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void hide();

    public abstract void show();
}
