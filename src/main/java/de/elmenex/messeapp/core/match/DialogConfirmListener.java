/*
 * Dialog button listener that forwards each click to
 * MatchCommunicator.MessageDialogCallback.onConfirm. It passes the message listener and result
 * captured by create, plus the dialog and the pressed button. It keeps no state besides those two
 * final references.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;

final class DialogConfirmListener
implements DialogInterface.OnClickListener
{
    private final MessageListener listener;
    private final MatchCommunicator.Result result;

    private DialogConfirmListener(MessageListener listener, MatchCommunicator.Result result)
    {
        this.listener = listener;
        this.result = result;
    }

    public static DialogInterface.OnClickListener create(MessageListener listener, MatchCommunicator.Result result)
    {
        return new DialogConfirmListener(listener, result);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        MatchCommunicator.MessageDialogCallback.onConfirm(listener, result, dialog, which);
    }
}
