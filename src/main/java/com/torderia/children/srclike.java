/*
 * Declares a module with no process globals; its initialiser sets nothing.
 */
package com.torderia.children;

public class srclike {
public static String  _process_globals() throws Exception{
return "";
}
}
