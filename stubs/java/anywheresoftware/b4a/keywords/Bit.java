// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.Bit (written from this project's callers).
package anywheresoftware.b4a.keywords;

/** Bitwise operations (Common.Bit). */
public class Bit {
    public static int And(int a, int b) { return a & b; }

    public static int Or(int a, int b) { return a | b; }

    public static int Xor(int a, int b) { return a ^ b; }

    public static int Not(int a) { return ~a; }

    public static int ShiftLeft(int a, int shift) { return a << shift; }

    public static int ShiftRight(int a, int shift) { return a >> shift; }
}
