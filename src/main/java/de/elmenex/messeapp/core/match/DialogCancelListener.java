/*
 * Dialog button listener that hands each click to MatchCommunicator.MatchDialogCallback.onCancel.
 * It passes the match listener, result and action captured by create, together with the dialog and
 * the pressed button. The captured values are final, so different values need a new instance from
 * create.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;

final class DialogCancelListener
implements DialogInterface.OnClickListener
{
    private final MatchListener listener;
    private final MatchCommunicator.Result result;
    private final MatchCommunicator.Action action;

    private DialogCancelListener(MatchListener listener, MatchCommunicator.Result result, MatchCommunicator.Action action)
    {
        this.listener = listener;
        this.result = result;
        this.action = action;
    }

    public static DialogInterface.OnClickListener create(MatchListener listener, MatchCommunicator.Result result, MatchCommunicator.Action action)
    {
        return new DialogCancelListener(listener, result, action);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        MatchCommunicator.MatchDialogCallback.onCancel(listener, result, action, dialog, which);
    }
}
