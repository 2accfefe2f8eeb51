package androidx.camera.camera2.internal;

/** Answer of a vendor OAID lookup (app.oaid.IdProvider): whether the vendor service is there, and the id. */
public interface j0_2 {
    void a(boolean supported, String id);
}
