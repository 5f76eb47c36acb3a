/*
 * Builds and drives a collapsible, scrollable menu tree from a TreeNode hierarchy. setData turns
 * nested menu items into child nodes under mRoot, getView wraps the root's item container in a
 * scroll view and renders it, and expandNode, collapseNode and toggleNode rebuild or hide each
 * node's child container. handleCollapseBehaviour layers an accordion rule on top, keeping open
 * only the branch around the tapped node for trees up to three levels deep. The findNode overloads
 * search the tree depth-first by comparing path segments of each node's action URI.
 */
package com.galbevia.android.treeView.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sylelia.android.data.HamburgerMenu;
import com.sylelia.android.data.HamburgerMenuNode;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.treeView.holder.SimpleViewHolder;
import com.galbevia.android.treeView.model.TreeNode;
import com.galbevia.android.utils.ViewUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class AndroidTreeView {
    private static final String NODES_PATH_SEPARATOR = ";";
    private boolean mSelectionModeEnabled;
    /**
     * Tree-wide fallback used by addNode only when the clicked node has no click listener of its
     * own.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private TreeNode.TreeNodeLongClickListener nodeLongClickListener;
    public TreeNode mRoot;
    /**
     * First leaf created by setData whose attributes ask for default selection; later candidates
     * are ignored once this is set.
     */
    public TreeNode defaultNode = null;
    private Context mContext;
    private boolean applyForRoot;
    private int containerStyle = 0;
    /**
     * Attached by setData to every node it creates, so these nodes never fall through to
     * nodeClickListener.
     */
    private TreeNode.TreeNodeClickListener treeNodeClickListener;
    private TreeNode.TreeNodeTouchListener treeNodeTouchListener;
    private Class<SimpleViewHolder> defaultViewHolderClass = SimpleViewHolder.class;
    private boolean mUseDefaultAnimation = false;
    private boolean use2dScroll = false;
    /**
     * When true, a long click on a node with no long-click listener anywhere toggles that node
     * open or closed.
     */
    private boolean enableAutoToggle = true;
    private TreeNode.TreeNodeTouchListener nodeTouchListener;


    /**
     * Starts from an empty root with animation on; the listener is stored for nodes created later
     * by setData.
     */
    public AndroidTreeView(Context context, TreeNode.TreeNodeClickListener listener) {
        mContext = context;
        mRoot = TreeNode.root();
        setDefaultAnimation(true);
        treeNodeClickListener = listener;
    }

    /**
     * Uses the caller's root as is; animation stays off and setData-created nodes get no click
     * listener.
     */
    public AndroidTreeView(Context context, TreeNode root) {
        mContext = context;
        mRoot = root;
    }


    /**
     * Grows the view from 0 to its measured height, then switches to WRAP_CONTENT on the last
     * frame so later content changes can still resize it.
     */
    private static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks from the last measured height and hides the view on the final frame; expand resets
     * the height to 0 before reuse.
     */
    private static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms

        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
    public void setRoot(TreeNode root) {
        mRoot = root;
    }
    public void setDefaultAnimation(boolean enable) {
        mUseDefaultAnimation = enable;
    }
    /**
     * The style is applied to every node holder whose own style is unset, and to the root
     * container only when apply is true.
     */
    public void setDefaultContainerStyle(int style, boolean apply) {
        containerStyle = style;
        applyForRoot = apply;
    }
    /**
     * Renders the current tree, so setData must run first; a positive style themes the scroll
     * view, any other value keeps the plain context.
     */
    public View getView(int style) {
        ViewGroup result;

        if (style > 0) {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(mContext, style);
            if (use2dScroll) {
                result = new TwoDScrollView(contextWrapper);
            } else {
                result = new ScrollView(contextWrapper);
            }
        } else {
            if (use2dScroll) {
                result = new TwoDScrollView(mContext);
            } else {
                result = new ScrollView(mContext);
            }
        }

        Context container = mContext;
        if (containerStyle != 0 && applyForRoot) {
            container = new ContextThemeWrapper(mContext, containerStyle);
        }

        // containerStyle is passed as the LinearLayout's third constructor argument; this
        // container holds the top-level rows.
        final LinearLayout viewTreeItems = new LinearLayout(container, null, containerStyle);
        viewTreeItems.setId(R.id.tree_items);
        viewTreeItems.setOrientation(LinearLayout.VERTICAL);
        result.addView(viewTreeItems);

        // The root gets a holder with no view of its own whose item container is the layout above,
        // so expandNode(mRoot) fills it with the level-1 rows.
        mRoot.setViewHolder(new TreeNode.BaseNodeViewHolder(mContext) {
            @Override
            public View createNodeView(TreeNode node, Object value) {
                return null;
            }

            @Override
            public ViewGroup getNodeItemsView() {
                return viewTreeItems;
            }
        });
        expandNode(mRoot, false);

        return result;
    }

    /**
     * -1 is not positive, so no theme wrapper is created for the scroll view.
     */
    public View getView() {
        return getView(-1);
    }


    public void expandNode(final TreeNode node) {
        expandNode(node, false);
    }
    /**
     * Chooses by the node's stored expanded flag, not by what is currently visible.
     */
    public void toggleNode(final TreeNode node) {
        if(node.isExpanded()){
            collapseNode(node, false);
        }else{
            expandNode(node, false);
        }
    }

    /**
     * Child views stay inside the hidden container; they are rebuilt on the next expandNode. With
     * includeSubnodes every descendant is also marked collapsed.
     */
    public void collapseNode(final TreeNode node, final boolean includeSubnodes) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder nodeViewHolder = getViewHolderForNode(node);
        if (mUseDefaultAnimation) {
            collapse(nodeViewHolder.getNodeItemsView());
        } else {
            nodeViewHolder.getNodeItemsView().setVisibility(View.GONE);
        }
        nodeViewHolder.toggle(false);
        if (includeSubnodes) {
            for (TreeNode n : node.getChildren()) {
                collapseNode(n, includeSubnodes);
            }
        }
    }

    /**
     * Applies accordion behaviour for a tapped node by depth: levels 1 to 3 each have a handler,
     * any other level does nothing.
     */
    public void handleCollapseBehaviour(TreeNode n){
        int numOfChildren = n.getChildCount();
        int level = n.getLevel();

           TreeNode selectedNode = n.getRoot().getPreviousSelectedNode();
        // Tapping the selectable node that is already the root's previously selected node leaves
        // the tree as it is.
        if (n.isSelectable() && selectedNode == n) {
            return;
        }

        switch (level){
            case 1:
                collapseViewsForLevelOneNode(n, numOfChildren);
                break;
            case 2:
                collapseViewsForLevelTwoNode(n, numOfChildren);
                break;
            case 3:
                collapseViewsForLevelThreeNode(n, numOfChildren);
                break;
        }
    }

    /**
     * For a leaf at level 1, closes every top branch; otherwise toggles n's branch and closes
     * every other one. Top nodes without any children match neither helper and are skipped.
     */
    private void collapseViewsForLevelOneNode(TreeNode n, int numOfChildren) {
        boolean isExpanded = n.isExpanded();

        TreeNode root = n.getRoot();
        // A leaf was tapped: close every top branch, including second-level branches inside deeper
        // ones.
        if (numOfChildren == 0) {
            for (TreeNode level1Node : root.getChildren()) {
                if (hasChildren(level1Node)) {
                    collapseNode(level1Node, false);
                } else {
                    if (hasMultiLevelChildren(level1Node)) {
                        collapseNode(level1Node, false);
                        for (TreeNode level2Node : level1Node.getChildren()) {
                            if (hasChildren(level2Node)) {
                                collapseNode(level2Node, false);
                            }
                        }
                    }
                }
            }
        } else {
            for (TreeNode level1Node : root.getChildren()) {
                if (hasChildren(level1Node)) {
                    // Only the tapped branch toggles; expanding passes true so its whole subtree
                    // opens.
                    if (level1Node == n) {
                        if (isExpanded) {
                            collapseNode(level1Node, false);
                        } else {
                            expandNode(level1Node, true);
                        }
                    } else {
                        collapseNode(level1Node, false);
                    }
                } else {
                    if (hasMultiLevelChildren(level1Node)) {
                        if (level1Node == n) {
                            if (isExpanded) {
                                collapseNode(level1Node, false);
                            } else {
                                expandNode(level1Node, true);
                            }
                            // After a full expand, second-level branches are closed again, so only
                            // n's direct rows stay open.
                            for (TreeNode level2Node : level1Node.getChildren()) {
                                if (hasChildren(level2Node)) {
                                    collapseNode(level2Node, false);
                                }
                            }
                        } else {
                            collapseNode(level1Node, false);
                            for (TreeNode level2Node : level1Node.getChildren()) {
                                if (hasChildren(level2Node)) {
                                    collapseNode(level2Node, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles a second-level node: keeps its parent open and closes other top branches; for a
     * branch node it also toggles n and closes its siblings.
     */
    private void collapseViewsForLevelTwoNode(TreeNode n, int numOfChild){
        TreeNode mainRelatedNode = n.getParent();
        boolean expanded = n.isExpanded();
        boolean mainRelatedNodeExpanded = mainRelatedNode.isExpanded();
        TreeNode root = n.getRoot();

        if (numOfChild == 0) {
            for (TreeNode level1Node : root.getChildren()) {
                if (hasChildren(level1Node)) {
                    if (level1Node != mainRelatedNode) {
                        collapseNode(level1Node, false);
                    } else {
                        // The flag is set before expandNode so the parent is re-rendered open and
                        // its rows rebuilt.
                        level1Node.setExpanded(true);
                        expandNode(level1Node, false);
                    }
                } else {
                    if (hasMultiLevelChildren(level1Node)) {
                        if (level1Node != mainRelatedNode) {
                            collapseNode(level1Node, true);
                        }
                        // Second-level branches are closed before the parent is re-expanded;
                        // expandNode reopens children still flagged expanded, so this order keeps
                        // them shut.
                        for (TreeNode level2Node : level1Node.getChildren()) {
                            if (hasChildren(level2Node)) {
                                collapseNode(level2Node, false);
                                level1Node.setExpanded(false);
                            }
                        }
                        if (level1Node == mainRelatedNode) {
                            level1Node.setExpanded(true);
                            expandNode(level1Node, false);
                        }
                    }
                }
            }
        } else {
           // n has children, so its parent has grandchildren and is handled by the multi-level
           // branch below; every other top branch is closed.
           for (TreeNode level1Node : root.getChildren()) {
               if (hasChildren(level1Node)) { // collapse non-related children when any subnode is selected
                   collapseNode(level1Node, false);
               } else {
                   if (hasMultiLevelChildren(level1Node)) {
                       if (level1Node == mainRelatedNode) {
                           // Only the flag is set here, since the parent's container is already
                           // shown when one of its children is tapped.
                           level1Node.setExpanded(true);
                           for (TreeNode level2Node : level1Node.getChildren()) {
                               if (level2Node == n) {
                                   if (expanded) {
                                       collapseNode(level2Node, false);
                                   } else {
                                       expandNode(level2Node, false);
                                   }
                               } else {
                                   collapseNode(level2Node, false);
                               }
                           }
                       } else {
                           collapseNode(level1Node, false);
                           for (TreeNode level2Node : level1Node.getChildren()) {
                               collapseNode(level2Node, false);
                           }
                       }
                   }
               }
           }
        }
    }

    /**
     * Handles a third-level node; only the leaf case is acted on, a third-level node with children
     * leaves the tree unchanged.
     */
    private void collapseViewsForLevelThreeNode(TreeNode n, int numOfChild){
      TreeNode mainRelatedNode = n.getParent().getParent();
        TreeNode subRelatedNode = n.getParent();
        TreeNode root = n.getRoot();

        if (numOfChild == 0) {
            for (TreeNode level1Node : root.getChildren()) {
                if (hasChildren(level1Node)) {
                    collapseNode(level1Node, false);
                } else {
                    if (hasMultiLevelChildren(level1Node)) {
                        // Inside the grandparent, the tapped node's parent is opened if needed and
                        // every other second-level branch with children is closed.
                        if (level1Node == mainRelatedNode) {
                            for (TreeNode level2Node : level1Node.getChildren()) {
                                if (hasChildren(level2Node)) {
                                    if (level2Node == subRelatedNode) {
                                        if (!level2Node.isExpanded()) {
                                            expandNode(level2Node, false);
                                        }
                                    } else {
                                        collapseNode(level2Node, false);
                                    }
                                }
                            }
                        } else {
                            collapseNode(level1Node, false);
                            for (TreeNode level2Node : level1Node.getChildren()) {
                                collapseNode(level2Node, false);
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * True when at least one child has children of its own, i.e. the node is at least two levels
     * deep.
     */
    private boolean hasMultiLevelChildren(TreeNode n) {
        if (n.getChildCount() > 0) {
            for (TreeNode childNode : n.getChildren()) {
                if (childNode.getChildCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * True only when the node has children and none of them has children, e.g. a node with three
     * leaf rows gives true, with no rows or with one nested row it gives false.
     */
    private boolean hasChildren(TreeNode n) {
        if (n.getChildCount() > 0) {
            for (TreeNode childNode : n.getChildren()) {
                if (childNode.getChildCount() > 0) {
                        return false;

                }
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean hasNoChildren(TreeNode n) {
        if (n.getChildCount() > 0) {
            return false;
        }
        return true;
    }



    /**
     * Rebuilds the node's container from scratch, so repeated calls never duplicate rows. Children
     * flagged expanded, or all with includeSubnodes, are opened recursively before the container
     * is shown.
     */
    public void expandNode(final TreeNode node, boolean includeSubnodes) {
        node.setExpanded(true);
        TreeNode.BaseNodeViewHolder parentViewHolder = getViewHolderForNode(node);
        parentViewHolder.getNodeItemsView().removeAllViews();
        parentViewHolder.toggle(true);
        for (TreeNode n : node.getChildren()) {
            addNode(parentViewHolder.getNodeItemsView(), n);
            if (n.isExpanded() || includeSubnodes) {
                expandNode(n, includeSubnodes);
            }
        }
        if (mUseDefaultAnimation) {
            expand(parentViewHolder.getNodeItemsView());
        } else {
            parentViewHolder.getNodeItemsView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one row for the node and wires its clicks; the node's own listeners take precedence
     * over the tree-wide ones.
     */
    private void addNode(ViewGroup container, final TreeNode n) {
        TreeNode.BaseNodeViewHolder nodeViewHolder = getViewHolderForNode(n);
        View nodeView = nodeViewHolder.getView();
        container.addView(nodeView);
        if (mSelectionModeEnabled) {
            nodeViewHolder.toggleSelectionMode(mSelectionModeEnabled);
        }
        nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (n.getClickListener() != null) {
                    n.getClickListener().onClick(n, n.getValue());
                }
                else if(nodeClickListener != null){

                    nodeClickListener.onClick(n, n.getValue());
                }
            }
        });
        // Returning false after an auto-toggle leaves the long click reported as not consumed.
        nodeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override

            public boolean onLongClick(View v) {

                if (n.getLongClickListener() != null) {
                    return n.getLongClickListener().onLongClick(n, n.getValue());
                }
                else if(nodeLongClickListener != null){
                    return nodeLongClickListener.onLongClick(n, n.getValue());
                }
                else if(enableAutoToggle){
                    toggleNode(n);
                }
                return false;
            }
        });

    }
    /**
     * Every rendering path obtains holders here: a node without one gets a SimpleViewHolder built
     * reflectively from the Context, and any failure becomes a RuntimeException.
     */
    private TreeNode.BaseNodeViewHolder getViewHolderForNode(TreeNode n) {
        TreeNode.BaseNodeViewHolder viewHolder = n.getViewHolder();
        if (viewHolder == null) {
            try {
                Constructor<? extends TreeNode.BaseNodeViewHolder> constructor = defaultViewHolderClass.getConstructor(Context.class);
                SimpleViewHolder simpleViewHolder = (SimpleViewHolder) constructor.newInstance(mContext);
                viewHolder = simpleViewHolder;
                n.setViewHolder(viewHolder);
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate class " + defaultViewHolderClass);
            }
        }

        // A holder with a style of zero or less inherits the tree's style; holders are bound to
        // this tree once.
        if (viewHolder.getContainerStyle() <= 0) {
            viewHolder.setContainerStyle(containerStyle);
        }
        if (viewHolder.getTreeView() == null) {
            viewHolder.setTreeView(this);
        }
        return viewHolder;
    }

    private void getSaveState(TreeNode root, final StringBuilder builder) {

    }

    /**
     * Appends each item as a new top-level child of mRoot in list order; existing children are
     * kept, so calling it twice duplicates the menu.
     */
    public void setData(ArrayList<HamburgerMenu.HamburgerMenuItem> dataNodes) {

        for (HamburgerMenu.HamburgerMenuItem item : dataNodes) {
            addChildrenToParent(this.mRoot, item);

        }
    }

    /**
     * Builds one node per menu item, recursively. menuItem.customAttributes and icon must be
     * non-null; they are dereferenced without checks.
     */
    private void addChildrenToParent(TreeNode parent, HamburgerMenu.HamburgerMenuItem menuItem) {
        SimpleViewHolder.MenuItem simpleMenuItem = getMenuItem(menuItem);

        TreeNode child = new TreeNode(simpleMenuItem).setViewHolder(new SimpleViewHolder(mContext));
        parent.addChild(child);
        child.setClickListener(this.treeNodeClickListener);

        // The child count stored in the tag is the number of sub-items, 0 when subTypes is null or
        // empty.
        int childCount = 0;

        if(menuItem.subTypes != null && menuItem.subTypes.size() >0 ){
            childCount =  menuItem.subTypes.size();
        }
        child.setTag(new HamburgerMenuNode(menuItem.displayTitle, childCount,menuItem.customAttributes.getBadge()));
        child.setExpanded(menuItem.customAttributes.isExpanded());
        child.setSelectable(menuItem.customAttributes.getMenu_selectable());

        // Only leaves can become the default node or receive live counters.
        if (childCount == 0){
            if (menuItem.customAttributes.defaultSelectable() && defaultNode == null) {
                defaultNode = child;
            }
            //set initial notification's counter
            if(!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                if (menuItem.customAttributes.getAction().contains("notifications") && mContext != null){
                    ((MainActivity) mContext).setNotificationsCount(child,menuItem.product_type);
                }
            }

            if (!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                if (TextUtils.equals(menuItem.customAttributes.getBadge(), "MissedCallCount") && mContext != null) {
                    ((MainActivity) mContext).setMissedCallCounter(child);
                }
            }

            if(!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                if ((menuItem.customAttributes.getAction()).contains("collections_favorites_unified") && mContext != null){
                    ((MainActivity) mContext).setUnifiedFavoritesCollectionCount(child);
                }
            }

        }

        child.setInitialState();

        // Sub-items are added in the order returned by ViewUtils.sortHamburgerMenuItems, not the
        // order received.
        if (childCount > 0) {
            ArrayList<HamburgerMenu.HamburgerMenuItem> sortedSubItems;
            sortedSubItems = ViewUtils.sortHamburgerMenuItems(menuItem.subTypes);
            for (HamburgerMenu.HamburgerMenuItem child1 : sortedSubItems) {
                addChildrenToParent(child, child1);
            }

        }
    }

    /**
     * Copies display and behaviour fields from the menu item into the holder's value object; the
     * action string stored here is what the findNode overloads parse.
     */
    private SimpleViewHolder.MenuItem getMenuItem(HamburgerMenu.HamburgerMenuItem menuItem) {
        SimpleViewHolder.Icon aIcon = new SimpleViewHolder.Icon(menuItem.icon.getSvg(),menuItem.icon.getPng());
        SimpleViewHolder.MenuItem simpleItem = new SimpleViewHolder.MenuItem();
        simpleItem.setTitle(menuItem.displayTitle);
        simpleItem.setIcon(aIcon);
        simpleItem.setAction(menuItem.customAttributes.getAction());
        simpleItem.setBadge(menuItem.customAttributes.getBadge());
        simpleItem.setExpanded(menuItem.customAttributes.isExpanded());
        simpleItem.setMenuType(menuItem.customAttributes.getMenuType());
        simpleItem.setMenu_selectable(menuItem.customAttributes.getMenu_selectable());
        simpleItem.setOrder(menuItem.getOrder());
        simpleItem.setDefault_selection(menuItem.customAttributes.defaultSelectable());
        simpleItem.setPrivateAction(menuItem.customAttributes.isPrivateAction());
        simpleItem.setProductType(menuItem.product_type);

        return simpleItem;
    }

    /**
     * Depth-first, pre-order search returning the first node whose action matches per
     * actionMatched, or null if none does.
     */
    public TreeNode findNode(TreeNode rootNode, String action){
        try {
            if (actionMatched(((SimpleViewHolder.MenuItem)(rootNode.getValue())).action,action)) {
                return rootNode;
            }

        }catch(NullPointerException npe){

        }

            for (TreeNode childNode : rootNode.getChildren()) {
                TreeNode foundNode = findNode(childNode, action);
                if (foundNode != null) {
                    return foundNode;
                }
        }
        return null;
    }

    /**
     * Compares two action URIs by path segment 2 (case-insensitive) and segments 4 and 5. E.g.
     * /a/b/Menu/x/action_view/42 yields type menu, mode action_view, id 42.
     */
    public static boolean actionMatched(String action1, String action2) {
        Uri uri1 = (TextUtils.isEmpty(action1)) ? null : Uri.parse(action1);
        Uri uri2 = (TextUtils.isEmpty(action2)) ? null : Uri.parse(action2);

        String t1 = "";
        String m1 = "";
        String c1 = "";
        // Missing segments keep their empty string; segment 5 is read before 4, so a five-segment
        // path records the type but leaves both mode and id empty.
        if (uri1 != null) {
            try {
                List<String> segments1 = uri1.getPathSegments();
                t1 = segments1.get(2).toLowerCase();
                c1 = segments1.get(5);
                m1 = segments1.get(4);
            } catch (IndexOutOfBoundsException e) {
                // do nothing
            }
        }

        String t2 = "";
        String m2 = "";
        String c2 = "";
        if (uri2 != null) {
            try {
                List<String> segments2 = uri2.getPathSegments();
                t2 = segments2.get(2).toLowerCase();
                c2 = segments2.get(5);
                m2 = segments2.get(4);
            } catch (IndexOutOfBoundsException e) {
                // do nothing
            }
        }

        // Two null or empty actions compare equal, since every part stays empty on both sides.
        return (TextUtils.equals(t1, t2) && TextUtils.equals(c1, c2) && TextUtils.equals(m1, m2));
    }


    /**
     * Like the three-argument search, but also requires the node's lowercased type segment to
     * equal t1 or be global, unless t1 is empty. t1 is compared without lowercasing.
     */
    public TreeNode findNode(TreeNode rootNode, String action, String id,  String t1){
        try {
            Uri uri = Uri.parse(((SimpleViewHolder.MenuItem)(rootNode.getValue())).action);

            if (uri != null) {
                List<String> segments = uri.getPathSegments();
                String type2 = segments.get(2).toLowerCase();
                String mode = segments.get(4);
                String action2 = null;
                String id2 = null;
                // Only these two modes yield an action and id; any other mode leaves both null, so
                // such a node matches only a null action and null id.
                switch (mode) {
                    case "action_only":
                        action2 = "action_only";
                        id2 = segments.get(5);
                        break;

                    case "action_view":
                        action2 = "action_view";
                        id2 = segments.get(5);
                        break;
                }

                if (TextUtils.equals(action,action2) && TextUtils.equals(id,id2) && (TextUtils.isEmpty(t1) || (TextUtils.equals(type2,t1)) || (TextUtils.equals(type2,"global")))) {
                    return rootNode;
                }
            }

        }catch(NullPointerException | IndexOutOfBoundsException npe){

        }

        for (TreeNode childNode : rootNode.getChildren()) {
            TreeNode foundNode = findNode(childNode, action, id, t1);
            if (foundNode != null) {
                return foundNode;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first node whose action URI has the given mode in segment 4 and
     * id in segment 5, ignoring the type segment.
     */
    public TreeNode findNode(TreeNode rootNode, String action, String id){
        try {
            Uri uri = Uri.parse(((SimpleViewHolder.MenuItem)(rootNode.getValue())).action);

            if (uri != null) {
                List<String> segments = uri.getPathSegments();
                String mode = segments.get(4);
                String action2 = null;
                String id2 = null;
                switch (mode) {
                    case "action_only":
                        action2 = "action_only";
                        id2 = segments.get(5);
                        break;

                    case "action_view":
                        action2 = "action_view";
                        id2 = segments.get(5);
                        break;
                }

                if (TextUtils.equals(action,action2) && TextUtils.equals(id,id2)) {
                    return rootNode;
                }
            }

        }catch(NullPointerException | IndexOutOfBoundsException npe){

        }

        // Children are searched in their stored order; the first match in pre-order wins.
        for (TreeNode childNode : rootNode.getChildren()) {
            TreeNode foundNode = findNode(childNode, action, id);
            if (foundNode != null) {
                return foundNode;
            }
        }
        return null;
    }

}
