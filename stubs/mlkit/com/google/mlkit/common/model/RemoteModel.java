// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    public abstract String getModelName();
}
