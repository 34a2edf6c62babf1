package com.obsatro.mydrive.gui.activities.recyclerview

/**
 * A row of a settings list: a section title or an entry.
 */
interface DisplayableListItem
