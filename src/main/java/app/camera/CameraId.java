/*
 * Value object pairing a camera id string with a CameraConfig; both are required at construction
 * and together decide equality, hashing and the printed form.
 */
package app.camera;

import app.bridge.CameraConfig;

public final class CameraId {

  public final String cameraIdString;
  public final CameraConfig cameraConfigId;

  public CameraId(String cameraIdString, CameraConfig cameraConfigId) {
    if (cameraIdString == null) {
      throw new NullPointerException("Null cameraIdString");
    }
    this.cameraIdString = cameraIdString;
    if (cameraConfigId == null) {
      throw new NullPointerException("Null cameraConfigId");
    }
    this.cameraConfigId = cameraConfigId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraId) {
      CameraId that = (CameraId) o;
      return cameraIdString.equals(that.cameraIdString) && cameraConfigId.equals(that.cameraConfigId);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the common multiply-and-xor scheme with 1000003, so two ids with equal fields always
    // hash alike.
    return ((cameraIdString.hashCode() ^ 1000003) * 1000003) ^ cameraConfigId.hashCode();
  }

  @Override
  public final String toString() {
    return "CameraId{cameraIdString=" + cameraIdString + ", cameraConfigId=" + cameraConfigId + "}";
  }
}
