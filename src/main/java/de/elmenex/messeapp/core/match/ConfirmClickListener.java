/*
 * Dialog button listener that forwards each click, with the dialog and the pressed button, to
 * ConfigSource.onConfirmClick along with the ConfigSource captured at creation.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;

final class ConfirmClickListener
implements DialogInterface.OnClickListener
{
    private final ConfigSource source;

    private ConfirmClickListener(ConfigSource source)
    {
        this.source = source;
    }

    public static DialogInterface.OnClickListener create(ConfigSource source)
    {
        return new ConfirmClickListener(source);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ConfigSource.onConfirmClick(source, dialog, which);
    }
}
