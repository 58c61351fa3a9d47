/*
 * Reads one XML element's attributes into a menu entry, keeping id, title, titleCondensed and
 * layoutName, ignoring any other attribute and resolving the "$id" and "$title" placeholders.
 */
package com.sydalio.android;

import org.xmlpull.v1.XmlPullParser;

public class MenuModel {
	/// <summary>
	/// The unique Id identifiying the MenuItem
	/// </summary>
	public String id;
	/// <summary>
	/// The Title of the MenuItem
	/// </summary>
	public String title;

	public String titleCondensed;
	/// <summary>
	/// The Name of the MenuLayout 
	/// </summary>
	public String layoutName;

	public MenuModel(XmlPullParser parser)
	{
		for (int i=0;i<parser.getAttributeCount();++i)
		{
			String name = parser.getAttributeName(i);
			String value = parser.getAttributeValue(i);
			switch (name) {
				case "id":
					id = value;
					break;
				case "title":
					title = value;
					break;
				case "titleCondensed":
					titleCondensed = value;
					break;
				case "layoutName":
					layoutName = value;
					break;
			}
			// The placeholders are resolved after every attribute, so they use the values read so
			// far: if title="$id" comes before id, title becomes null.
			if (title != null && title.equals("$id"))
				title = id;
			if (titleCondensed != null) {
				if (titleCondensed.equals("$id"))
					titleCondensed = id;
				else if (titleCondensed.equals("$title"))
					titleCondensed = title;
			}
		}
	}

	@Override
	public String toString() {
		return "MenuModel: id = "+ id +"; title = "+ title +"; titleCondensed = "+ titleCondensed +"; layoutName = "+ layoutName +";";
	}
}
