package app.debug

/**
 * One app to send notices as: a line "title#packName" of a file in the notice/app folder.
 */
class AppNotice(
    val title: String,
    val packName: String
)
