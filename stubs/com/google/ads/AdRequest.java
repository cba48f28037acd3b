/*
 * Stand-in for the legacy ad SDK's ad request, which no registry here serves: an empty request
 * that AdView takes.
 */
package com.google.ads;

public class AdRequest {
}
