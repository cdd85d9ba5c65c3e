// Stand-in for comScore's ContentMetadata (see README): the served 6.5.0 runs in a native library
// built only for Android devices.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public final class ContentMetadata {
  private final Map<String, String> labels;
  private final long length;
  private final int mediaType;

  private ContentMetadata(Builder builder) {
    labels = builder.labels;
    length = builder.length;
    mediaType = builder.mediaType;
  }

  @Override
  public String toString() {
    return "{mediaType=" + mediaType + ", length=" + length + ", customLabels=" + labels + "}";
  }

  public static final class Builder {
    private Map<String, String> labels = new HashMap<>();
    private long length;
    private int mediaType;

    public Builder customLabels(Map<String, String> labels) {
      this.labels = new HashMap<>(labels);
      return this;
    }

    public Builder length(long length) {
      this.length = length;
      return this;
    }

    public Builder mediaType(int mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public ContentMetadata build() {
      return new ContentMetadata(this);
    }
  }
}
