/*
 * Stand-in for the data binding runtime (package android.databinding), written from its callers:
 * the generated binding classes only pass a component along, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
