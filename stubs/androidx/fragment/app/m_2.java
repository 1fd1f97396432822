package androidx.fragment.app;

/**
 * Stands in for the support library's Fragment (shrunk name m_2).
 */
public class m_2 {
}
