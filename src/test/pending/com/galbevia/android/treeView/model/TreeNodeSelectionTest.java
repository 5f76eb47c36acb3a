package com.galbevia.android.treeView.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galbevia.android.treeView.holder.SimpleViewHolder;

import org.junit.Test;

/**
 * The drawer menu tree keeps one selected entry, knows which entry was selected before a tap, and
 * finds the notifications entry whose badge a tap refreshes.
 */
public class TreeNodeSelectionTest {

  private static TreeNode entry(String action) {
    SimpleViewHolder.MenuItem item = new SimpleViewHolder.MenuItem();
    item.setAction(action);
    return new TreeNode(item);
  }

  @Test
  public void oneEntryIsSelectedAndTheOneBeforeIsKnown() {
    TreeNode root = TreeNode.root();
    TreeNode search = entry("vdb://app/x/diamond/y/action_view/new_search");
    TreeNode group = entry(null);
    TreeNode favorites = entry("vdb://app/x/diamond/y/action_view/collections_favorites");
    root.addChild(search).addChild(group);
    group.addChild(favorites);
    assertEquals(2, favorites.getLevel());
    assertSame(root, favorites.getRoot());

    search.setSelected(true);
    search.changeSelectionStates();
    favorites.setSelected(true);
    favorites.changeSelectionStates();
    assertFalse(search.isSelected());
    assertTrue(favorites.isSelected());
    assertSame("a tap on another entry", search, favorites.getPreviousSelectedNode());

    favorites.setSelected(true);
    favorites.changeSelectionStates();
    assertSame("a second tap on the selected entry", favorites, favorites.getPreviousSelectedNode());
  }

  @Test
  public void findsTheNotificationsEntryBesideTheTappedOne() {
    TreeNode root = TreeNode.root();
    TreeNode group = entry(null);
    TreeNode search = entry("vdb://app/x/jewelry/y/action_view/new_search");
    TreeNode notifications = entry("vdb://app/x/jewelry/y/action_view/notifications");
    root.addChild(group);
    group.addChild(search).addChild(notifications);

    assertTrue(search.checkForNotificationCheck());
    assertSame(notifications, search.getNotificationNode());

    TreeNode lone = entry("vdb://app/x/diamond/y/action_view/home");
    TreeNode.root().addChild(lone);
    assertFalse(lone.checkForNotificationCheck());
    assertNull(lone.getNotificationNode());
  }
}
