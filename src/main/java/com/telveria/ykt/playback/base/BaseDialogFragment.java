package com.telveria.ykt.playback.base;

import androidx.fragment.app.DialogFragment;

/**
 * The replay room's dialogs, which the room's base activity shows and removes again once they are
 * dismissed.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
