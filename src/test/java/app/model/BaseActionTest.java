package app.model;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import contracts.BaseContract;
import contracts.Contract;

import java.util.ArrayList;
import java.util.List;

import k3.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActionTest {
  @Test
  public void actionIsAppliedToItsHistoryAndContractsAreBaseContracts() {
    List<j_2> applied = new ArrayList<>();
    BaseAction action = new BaseAction(2, 5) {
      @Override
      public void apply(j_2 history) {
        applied.add(history);
      }
    };
    j_2 history = new j_2() {};
    action.apply(history);
    assertSame(history, applied.get(0));
    assertTrue(BaseContract.class.isAssignableFrom(Contract.class));
    assertTrue(BaseContract.class.isAssignableFrom(Contract.ExtendedContract.class));
  }
}
