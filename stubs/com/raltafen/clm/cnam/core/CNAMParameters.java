// Stand-in for the CNAM core library's parameters base class, which is not served.
package com.raltafen.clm.cnam.core;

public class CNAMParameters {
}
