package com.telveria.ykt.captcha;

/**
 * Implemented by the fragment component to fill BlockPuzzleDialog fields.
 */
public interface BlockPuzzleDialogInjector {
  /**
   * Fills the dialog's injected members. Hilt_BlockPuzzleDialog.inject calls this once, on the
   * first attach.
   */
  void inject(BlockPuzzleDialog dialog);
}
