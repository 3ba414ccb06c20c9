/*
 * Inflates fragment_layout for the fragment manager to attach, hence false; an arguments bundle
 * must be set first, since position is read from getArguments without a null check.
 */
package katalog.firmebanjaluka;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RiverFragment extends Fragment {
@Override
public View onCreateView(LayoutInflater inflater,
ViewGroup container, Bundle savedInstanceState) {
// Getting Arguments
int position = getArguments().getInt("position");

// Inflate the layout for this fragment
View v = inflater.inflate(R.layout.fragment_layout, container, false);
TextView tv =(TextView) v.findViewById(R.id.tv_content);
return v;
}
}
