/*
 * Holds only an empty process-globals sub, which returns an empty string.
 */
package com.torderia.children;

public class geral {
public static String  _process_globals() throws Exception{
return "";
}
}
