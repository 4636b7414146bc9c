/*
 * Holder whose two untyped fields mean different things per kind: two node sets, a growable list,
 * a string pair, a client with a request bundle, or pending requests with a completion. The
 * node-set methods need the two NodeSets from the kind-only constructor. onResult and onCancel
 * need the client or request objects. The static dispatchNodeTree walks a layout tree and delivers
 * position callbacks.
 */
package app.nav;

import android.os.Bundle;

import app.util.Pair;

import modifier.ModifierChain;

import nodes.CompositeNode;
import nodes.LayoutDelegate;
import nodes.LayoutItem;
import nodes.NodeSet;
import nodes.NodeTree;
import nodes.NodeUtil;
import nodes.PositionAwareNode;

import pending.PendingRequests;

import rpc.BundleContinuation;
import rpc.InlineExecutor;
import rpc.RpcClient;

import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskListener;

import vectors.GrowableArray;

public final class TaskHolder implements TaskContinuation, TaskListener
{
	public Object first;
	public Object second;
	/**
	 * Selects how first and second are read. equals, hashCode and toString switch on it, and kind
	 * 3 is the only case they handle specially.
	 */
	public final int kind;

	public TaskHolder(final Object first, final int kind, final Object second)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	public TaskHolder(final int kind)
	{
		this.kind = kind;
		// Kind 3 leaves both fields null and kind 2 fills only first; every other kind gets two
		// empty NodeSets.
		switch (kind)
		{
		default:
			first = new NodeSet();
			second = new NodeSet();
			break;

		case 2:
			first = new GrowableArray<LayoutItem>(new LayoutItem[16]);
			break;
		case 3:
			return;
		}
	}

	public TaskHolder(final PendingRequests requests, final TaskCompletion completion)
	{
		// Kind 5 holds what onCancel needs: the completion to remove and the requests to remove it
		// from.
		this.kind = 5;
		this.second = requests;
		this.first = completion;
	}

	public final boolean hasNodes()
	{
		final boolean empty = ((NodeTree) ((NodeSet) second).items).isEmpty();
		final boolean empty2 = ((NodeTree) ((NodeSet) first).items).isEmpty();
		return !empty || !empty2;
	}

	public final boolean containsNode(final LayoutItem node, final boolean isMeasure)
	{
		final boolean contains = ((NodeTree) ((NodeSet) first).items).contains(node);
		// With isMeasure set, only the first set is searched; otherwise a node in either set
		// counts.
		return !isMeasure
			? contains ||
			  ((NodeTree) ((NodeSet) second).items).contains(node)
			:
			contains;
	}

	public final void updateNodeSet(final LayoutItem node, final boolean isMeasure)
	{
		final NodeSet measure = (NodeSet) second;
		final NodeSet layout = (NodeSet) first;
		// Each node this adds to the first set also goes into the second. Without isMeasure, the
		// node goes into the second set only if the first does not already hold it.
		if (isMeasure)
		{
			layout.add(node);
			measure.add(node);
		}
		else if (!((NodeTree) layout.items).contains(node))
		{
			measure.add(node);
		}
	}

	public static void dispatchNodeTree(final LayoutItem node)
	{
		final LayoutDelegate nodeOwner = node.delegate;
		final LayoutItem.State placementState = nodeOwner.state;
		// Callbacks are skipped unless the node is idle with nothing pending, but positionDirty is
		// still cleared and the children are still visited below.
		if (placementState == LayoutItem.State.Idle && !nodeOwner.layoutPending && !nodeOwner.measurePending)
		{
			if (!node.deactivated && node.isAttached())
			{
				final int mask = 256;
				final ModifierChain.Node nodes = node.chain.head;
				if ((nodes.childKinds & mask) != 0)
				{
					// Walks the chain from its head, testing bit 256 of each node's kinds. It
					// stops after a node whose childKinds lacks that bit.
					for (ModifierChain.Node head = nodes; head != null; head = head.child)
					{
						if ((head.kinds & mask) != 0)
						{
							ModifierChain.Node current = head;
							GrowableArray set = null;
							while (current != null)
							{
								if (current instanceof PositionAwareNode)
								{
									final PositionAwareNode positioned = (PositionAwareNode) current;
									positioned.onPositioned(NodeUtil.coordinatorOf(positioned, mask));
								}
								else if ((current.kinds & mask) != 0 && current instanceof CompositeNode)
								{
									// A composite with exactly one matching delegate continues the
									// loop on that delegate. With two matches, A and B, both are
									// pushed onto set and the next node is popped from it.
									int activeNode = 0;
									for (ModifierChain.Node mNode = ((CompositeNode) current).firstDelegate; mNode != null; mNode = mNode.child)
									{
										if ((mNode.kinds & mask) != 0)
										{
											++activeNode;
											if (activeNode == 1)
											{
												current = mNode;
											}
											else
											{
												if (set == null)
												{
													set = new GrowableArray<ModifierChain.Node>(new ModifierChain.Node[16]);
												}
												if (current != null)
												{
													set.add(current);
													current = null;
												}
												set.add(mNode);
											}
										}
									}
									if (activeNode == 1)
									{
										continue;
									}
								}
								current = NodeUtil.pop(set);
							}
						}
						if ((head.childKinds & mask) == 0)
						{
							break;
						}
					}
				}
			}
		}
		node.positionDirty = false;
		// Recurses depth-first into every child, whether or not this node's own callbacks ran.
		final GrowableArray children = node.children();
		final int size = children.size;
		if (size > 0)
		{
			final Object[] array = children.items;
			int i = 0;
			do
			{
				dispatchNodeTree((LayoutItem) array[i]);
				++i;
			} while (i < size);
		}
	}

	@Override
	public Object onResult(PendingTask task)
	{
		final RpcClient googleApi = (RpcClient) first;
		if (task.isSuccessful())
		{
			final Bundle bundle = (Bundle) task.getResult();
			// Only a successful result that carries the "google.messenger" key sends the second
			// bundle through the client. Every other case returns the original task.
			if (bundle != null && bundle.containsKey("google.messenger"))
			{
				task = googleApi.send((Bundle) second).chain(InlineExecutor.INSTANCE, BundleContinuation.INSTANCE);
				return task;
			}
		}
		return task;
	}

	/**
	 * Removes the held completion from the requests' sources when the task is cancelled.
	 */
	@Override
	public void onCancel(final PendingTask task)
	{
		((PendingRequests) second).sources.remove((TaskCompletion) first);
	}

	@Override
	public boolean equals(final Object o)
	{
		switch (kind)
		{
		case 3:
			if (!(o instanceof Pair))
			{
				return false;
			}
			if ((String) first != null)
			{
				//noinspection DataFlowIssue
				throw null;
			}
			if ((String) second != null)
			{
				//noinspection DataFlowIssue
				throw null;
			}
			return true;
		}
        return super.equals(o);
	}

	@Override
	public int hashCode()
	{
		switch (kind)
		{
		case 3:
			final String s = (String) first;
			// A null string counts as 0, so a pair of two nulls hashes to 0.
			final int i = (s == null) ? 0 : s.hashCode();
			final String s2 = (String) second;
			return i ^ ((s2 == null) ? 0 : s2.hashCode());
		default:
			return super.hashCode();
		}
	}

	@Override
	public String toString()
	{
		switch (kind)
		{
		case 3:
			return "Pair{" + (String) first + " " + (String) second + "}";
		default:
			return super.toString();
		}
	}
}
