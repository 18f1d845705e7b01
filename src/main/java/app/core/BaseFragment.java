/*
 * Fragment subclass with no added fields or methods.
 */
package app.core;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
