/*
 * Declares an empty marker class; an instance is passed to canDisplay to ask whether the module
 * shows the starter page.
 */
package com.welvitro.ready.starterpage;

public class StarterPageModule {
}
