/*
 * Binds EasyChatActivity's title bar, message list, voice recorder and input menu from the
 * inflated layout, then clears those fields on unbind. The constructor resolves each widget by id
 * and type, so it must run after the layout is set. unbind nulls the same four fields and its own
 * target, which makes any second call throw.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.calbetra.yoga.R;

public class EasyChatActivity_ViewBinding<T extends EasyChatActivity> implements
                                                                      Unbinder {
    protected T target;

    public EasyChatActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails immediately if the id is missing or the widget is of another class,
        // and the quoted field name goes into the message.
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", EaseTitleBar.class);
        target.messageList = finder.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
        target.voice_recorder = finder.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voice_recorder'", EaseVoiceRecorderView.class);
        target.inputMenu = finder.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so this check rejects every later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.title_bar = null;
        target.messageList = null;
        target.voice_recorder = null;
        target.inputMenu = null;

        this.target = null;
    }
}
