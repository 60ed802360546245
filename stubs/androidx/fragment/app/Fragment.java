/*
 * Stand-in for androidx.fragment's Fragment, which no registry reached here serves: a type only.
 */
package androidx.fragment.app;

/**
 * Has no members here, unlike androidx's Fragment, which carries lifecycle and view methods.
 */
public class Fragment {
}
