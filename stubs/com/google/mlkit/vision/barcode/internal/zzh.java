// Stand-in for ML Kit's barcode scanner (obfuscated zzh): used as a type only.
package com.google.mlkit.vision.barcode.internal;

public class zzh {
}
