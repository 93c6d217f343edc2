package app.chat;

import androidx.fragment.app.Fragment;

public class ListFragment extends Fragment {}
