package com.zaldevel.agmnexus.ui.user

import dagger.hilt.android.AndroidEntryPoint

/**
 * The feedback thread that MsgCenterActivity opens (extra "params", the reply details as JSON):
 * MsgFeedbackActivity is that screen.
 */
@AndroidEntryPoint
class MsgDetailsActivity : MsgFeedbackActivity()
