package com.galbevia.android.treeView.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galbevia.android.treeView.holder.SimpleViewHolder;
import com.galbevia.android.treeView.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the hamburger-menu tree. The root has no value and level 0; its children are level 1.
 * The root keeps the selected node, so one node is highlighted at a time.
 */
public class TreeNode {
    private TreeNode mParent;
    private final List<TreeNode> children = new ArrayList<>();
    private final Object mValue;
    private Object mTag;
    private boolean mSelected;
    private boolean mSelectable = true;
    private boolean mExpanded;
    private int notificationCount;
    private TreeNode notificationNode;
    private BaseNodeViewHolder mViewHolder;
    private TreeNodeClickListener mClickListener;
    private TreeNodeLongClickListener mLongClickListener;
    /**
     * Kept on the root only: the node selected by the latest changeSelectionStates, and the one
     * selected before it.
     */
    private TreeNode mSelectedNode;
    private TreeNode mPreviousSelectedNode;

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        mValue = value;
    }

    public TreeNode addChild(TreeNode childNode) {
        childNode.mParent = this;
        children.add(childNode);
        return this;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    public TreeNode getParent() {
        return mParent;
    }

    public TreeNode getRoot() {
        TreeNode root = this;
        while (root.mParent != null) {
            root = root.mParent;
        }
        return root;
    }

    /**
     * The number of parents above this node: 0 for the root, 1 for its children.
     */
    public int getLevel() {
        int level = 0;
        TreeNode parent = mParent;
        while (parent != null) {
            level++;
            parent = parent.mParent;
        }
        return level;
    }

    public Object getValue() {
        return mValue;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Sets the flag only; changeSelectionStates shows it.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * The arrow of a row already built turns with the flag.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        if (mViewHolder != null && mViewHolder.isInitialized()) {
            mViewHolder.rotateArrow(expanded);
        }
    }

    public TreeNode getPreviousSelectedNode() {
        return getRoot().mPreviousSelectedNode;
    }

    /**
     * Makes this node the selected one of its tree: every other node is unselected, and the rows
     * already built are recolored. The node selected before is kept as the previous one, so tapping
     * the selected node again can be told apart.
     */
    public void changeSelectionStates() {
        TreeNode root = getRoot();
        root.mPreviousSelectedNode = root.mSelectedNode;
        root.mSelectedNode = this;
        root.updateSelection(this);
    }

    private void updateSelection(TreeNode selectedNode) {
        if (this != selectedNode) {
            mSelected = false;
        }
        if (mViewHolder != null && mViewHolder.isInitialized()) {
            mViewHolder.setSelected(mSelected);
        }
        for (TreeNode child : children) {
            child.updateSelection(selectedNode);
        }
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int count) {
        notificationCount = count;
        if (mViewHolder != null && mViewHolder.isInitialized()) {
            mViewHolder.setNotificationCountView(count);
        }
    }

    public TreeNode getNotificationNode() {
        return notificationNode;
    }

    /**
     * Looks among this node's siblings and their descendants (the whole tree for a top-level node)
     * for the notifications entry, and keeps it as the notification node.
     */
    public boolean checkForNotificationCheck() {
        notificationNode = findNotificationNode(mParent != null ? mParent : this);
        return notificationNode != null;
    }

    private static TreeNode findNotificationNode(TreeNode node) {
        if (node.mValue instanceof SimpleViewHolder.MenuItem) {
            String action = ((SimpleViewHolder.MenuItem) node.mValue).action;
            if (action != null && action.contains("notifications")) {
                return node;
            }
        }
        for (TreeNode child : node.children) {
            TreeNode found = findNotificationNode(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the row of a node and shows its first state: arrow, indentation and colors.
     */
    public void setInitialState() {
        if (mViewHolder != null) {
            mViewHolder.getView();
            mViewHolder.setInitialState();
        }
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        mViewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.mNode = this;
        }
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return mViewHolder;
    }

    public void setClickListener(TreeNodeClickListener listener) {
        mClickListener = listener;
    }

    public TreeNodeClickListener getClickListener() {
        return mClickListener;
    }

    public TreeNodeLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    public interface TreeNodeLongClickListener {
        boolean onLongClick(TreeNode node, Object value);
    }

    public interface TreeNodeTouchListener {
    }

    /**
     * Builds and updates the row of one node. getView() gives the row followed by the container
     * its children are added to.
     */
    public static abstract class BaseNodeViewHolder<E> {
        protected AndroidTreeView tView;
        protected TreeNode mNode;
        private View mView;
        protected int containerStyle;
        protected Context context;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public View getView() {
            if (mView != null) {
                return mView;
            }
            LinearLayout wrapper = new LinearLayout(context);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(createNodeView(mNode, (E) mNode.getValue()),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout nodeItems = new LinearLayout(context, null, containerStyle);
            nodeItems.setOrientation(LinearLayout.VERTICAL);
            nodeItems.setVisibility(View.GONE);
            wrapper.addView(nodeItems,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mView = wrapper;
            return mView;
        }

        public boolean isInitialized() {
            return mView != null;
        }

        public ViewGroup getNodeItemsView() {
            return (ViewGroup) ((ViewGroup) getView()).getChildAt(1);
        }

        public void setTreeView(AndroidTreeView treeView) {
            this.tView = treeView;
        }

        public AndroidTreeView getTreeView() {
            return tView;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        public int getContainerStyle() {
            return containerStyle;
        }

        public abstract View createNodeView(TreeNode node, E value);

        public void toggle(boolean active) {
        }

        public void toggleSelectionMode(boolean editModeEnabled) {
        }

        public void setSelected(boolean selected) {
        }

        public void setInitialState() {
        }

        public void rotateArrow(boolean active) {
        }

        public void setNotificationCountView(int count) {
        }
    }
}
