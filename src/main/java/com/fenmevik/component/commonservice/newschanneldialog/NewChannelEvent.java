package com.fenmevik.component.commonservice.newschanneldialog;

import java.util.List;

/**
 * Posted by the channel dialog after an edit: the selected channels in their new order, the
 * channels deleted from the selection, and the id of the first channel added (empty if none).
 */
public class NewChannelEvent {
    public List<Channel> selectedDatas;
    public List<Channel> delChannels;
    public String firstAddChannelId;
}
