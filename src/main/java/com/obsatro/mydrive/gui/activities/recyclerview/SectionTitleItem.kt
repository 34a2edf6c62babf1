package com.obsatro.mydrive.gui.activities.recyclerview

/**
 * The title of a list section, with a line telling what the section holds.
 */
class SectionTitleItem(val title: String, val description: String) : DisplayableListItem
