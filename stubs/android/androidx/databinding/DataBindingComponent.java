// Stand-in for androidx.databinding.DataBindingComponent from the androidx data-binding runtime
// (not served by the registry), written for this app.
package androidx.databinding;

/**
 * Supplies instance binding adapters. Every binding adapter in this app is static, so no
 * component declares any.
 */
public interface DataBindingComponent {
}
