-- Phrases of each phrasebook set (_parent = MenuItemsLanguage._title): English phrase with its Portuguese meaning,
-- the card picture (drawable _image) and the sound: asset <_sound>.mp3, or <_sound>_m.mp3 (male voice) and
-- <_sound>_f.mp3 (female voice) in the double-sound editions
CREATE TABLE VoiceItemsLanguage (_id INTEGER PRIMARY KEY, _parent TEXT, _phrase TEXT, _image TEXT, _sound TEXT);
INSERT INTO VoiceItemsLanguage VALUES (1, 'greetings', 'Hello! - Olá!', 'hello', 'hello');
INSERT INTO VoiceItemsLanguage VALUES (2, 'greetings', 'Good morning! - Bom dia!', 'good_morning', 'good_morning');
INSERT INTO VoiceItemsLanguage VALUES (3, 'greetings', 'How are you? - Como vai você?', 'how_are_you', 'how_are_you');
INSERT INTO VoiceItemsLanguage VALUES (4, 'greetings', 'Nice to meet you. - Prazer em conhecê-lo.', 'nice_to_meet_you', 'nice_to_meet_you');
INSERT INTO VoiceItemsLanguage VALUES (5, 'airport', 'Excuse me, where is the baggage claim? - Com licença, onde fica a retirada de bagagens?', 'excuse_me_where_is_the_baggage_claim', 'excuse_me_where_is_the_baggage_claim');
INSERT INTO VoiceItemsLanguage VALUES (6, 'airport', 'May I see your passport? - Posso ver o seu passaporte?', 'may_i_see_your_passport', 'may_i_see_your_passport');
INSERT INTO VoiceItemsLanguage VALUES (7, 'airport', 'I missed my flight. - Perdi o meu voo.', 'i_missed_my_flight', 'i_missed_my_flight');
INSERT INTO VoiceItemsLanguage VALUES (8, 'shopping', 'How much is it? - Quanto custa?', 'how_much_is_it', 'how_much_is_it');
INSERT INTO VoiceItemsLanguage VALUES (9, 'shopping', 'Do you have it in different colors? - Vocês têm em outras cores?', 'do_you_have_it_in_different_colors', 'do_you_have_it_in_different_colors');
INSERT INTO VoiceItemsLanguage VALUES (10, 'shopping', 'I''ll take them. - Vou levar.', 'ill_take_them', 'ill_take_them');
