// Stand-in for the data transport CCT backend factory: made by reflection from its name.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
