package com.jalmetix.qinqingbgapp.model.http.home;

import com.jalmetix.qinqingbgapp.model.HttpAttachment;

/**
 * 富文本里的附件，与 HttpAttachment 同形
 */
public class AttachmentData extends HttpAttachment {
}
