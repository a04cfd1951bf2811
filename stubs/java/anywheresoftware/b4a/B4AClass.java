// Stand-in for the B4A runtime's anywheresoftware.b4a.B4AClass (written from this project's callers).
package anywheresoftware.b4a;

/** A class-module instance; its BA is created by the generated _initialize. */
public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
