package com.zaldevel.agmnexus.view.ratingbar

/** Whether a NiceRatingBar takes touches. */
enum class RatingStatus {
    Enable, Disable
}
