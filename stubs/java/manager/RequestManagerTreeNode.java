// Stand-in for Glide's RequestManagerTreeNode, a request manager's place among the others.
package manager;

public interface RequestManagerTreeNode {
}
